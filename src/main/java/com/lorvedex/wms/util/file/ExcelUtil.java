/*
 * Builds .xls workbooks with Apache POI and sends them through the servlet response. It also reads
 * the first sheet of an .xls or .xlsx file into a string table. exportExcel makes a fresh sheet
 * with a bold, bordered title row followed by bordered content rows. exportTempletExcel loads a
 * template from the web root's WEB-INF/templetFile folder and writes content starting at a given
 * row and column. Both pass the workbook to ExportFileUtil.writeToClient with ".xls" appended to
 * the name, while getExcelData converts each cell to text through getCellStringValue.
 */
package com.lorvedex.wms.util.file;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelUtil {
	
	// 设置标题样式
	private static HSSFCellStyle getTitleCellStyle(HSSFWorkbook wb){
		// Each call adds a new style and font to the workbook, so callers build it once per
		// workbook and reuse it for every title cell.
		HSSFCellStyle styleTemp = wb.createCellStyle();
		HSSFFont fontTemp = wb.createFont();
		fontTemp.setFontHeightInPoints((short) 11);
		fontTemp.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		styleTemp.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		styleTemp.setFont(fontTemp);
		styleTemp.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		styleTemp.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		styleTemp.setBorderRight(HSSFCellStyle.BORDER_THIN);
		styleTemp.setBorderTop(HSSFCellStyle.BORDER_THIN);
		return styleTemp;
	}
	
	/**
	 * Same thin border on all four sides as the title style, but with the regular font and default
	 * alignment.
	 */
	private static HSSFCellStyle getContentCellStyle(HSSFWorkbook wb){
		HSSFCellStyle styleTemp = wb.createCellStyle();
		styleTemp.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		styleTemp.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		styleTemp.setBorderRight(HSSFCellStyle.BORDER_THIN);
		styleTemp.setBorderTop(HSSFCellStyle.BORDER_THIN);
		return styleTemp;
	}
	
	/**
	 * Writes text as a rich-text value without touching the column width; used for content rows.
	 */
	private static HSSFCell createCell(HSSFRow row, HSSFCellStyle style, int cellNo, String cellContent){
		HSSFCell cell= row.createCell(cellNo);
		cell.setCellStyle(style);
		HSSFRichTextString rts = new HSSFRichTextString(cellContent);
		cell.setCellValue(rts);
		
		return cell;
	}
	
	private static HSSFCell createCell(HSSFWorkbook wb, HSSFSheet sheet, HSSFRow row, HSSFCellStyle style, int cellNo, int cellWidth, String cellContent){
		HSSFCell cell= row.createCell(cellNo);
		cell.setCellStyle(style);
		// POI column widths are in 1/256 of a character, so a width of 20 becomes 5120.
		sheet.setColumnWidth(cellNo,cellWidth*256);
		HSSFRichTextString rts = new HSSFRichTextString(cellContent);
		cell.setCellValue(rts);
		return cell;
	}
	
	/**
	 * Compares canonical paths, which resolves ".." and symbolic links. The trailing separator
	 * keeps a sibling such as templetFile2 from matching templetFile, and the base folder itself
	 * counts as outside.
	 */
	private static boolean isInside(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}
	
	private static String getCellStringValue(Cell cell){
		if (cell == null){ return ""; }
		String cellValue = "";
		switch (cell.getCellType()) {
			case Cell.CELL_TYPE_NUMERIC:
				// Date-formatted numbers come out as yyyy-MM-dd, dropping any time of day.
				if (HSSFDateUtil.isCellDateFormatted(cell)) {
					Date date = cell.getDateCellValue();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					cellValue = sdf.format(date);
				} else {
					double dd = cell.getNumericCellValue();
					// Grouping is off and up to 340 fraction digits are allowed, so the value is
					// neither rounded nor split with separators; for example, 1234.5 gives
					// "1234.5" in a locale that uses a dot.
					NumberFormat nf = NumberFormat.getInstance(); 
					nf.setGroupingUsed(false); 
					nf.setMaximumFractionDigits(340);
					cellValue = nf.format(dd); 
					if (cellValue.indexOf(".") < 0){
						DecimalFormat df = new DecimalFormat("#");
				        cellValue = String.valueOf(df.format(dd));
					}
				}
				break;
			case Cell.CELL_TYPE_STRING:
				cellValue = cell.getStringCellValue();
				// Whitespace-only text reads as an empty string; other text keeps its surrounding
				// spaces.
				if (cellValue.trim().equals("") || cellValue.trim().length() <= 0){
					cellValue = "";
				}
				break;
			case Cell.CELL_TYPE_FORMULA:
				// Formulas give their cached result without being re-evaluated. Numeric results go
				// through String.valueOf, so 5 reads as "5.0", and other result types read as
				// empty.
				cellValue = cell.getCachedFormulaResultType() == Cell.CELL_TYPE_STRING ? cell.getStringCellValue()
						: cell.getCachedFormulaResultType() == Cell.CELL_TYPE_NUMERIC ? String.valueOf(cell.getNumericCellValue()) : "";
				break;
			case Cell.CELL_TYPE_BLANK:
				cellValue = "";
				break;
			default:
				break;
		}
		return cellValue;
	}
	
	@SuppressWarnings("deprecation")
	public static void exportExcel(HttpServletResponse response, String excelFileName,
			int[] colWidths, String[] titles, String[][] contents) {
		HSSFWorkbook wb = new HSSFWorkbook();      
		HSSFSheet sheet = wb.createSheet("sheet1"); 
		HSSFCellStyle styleTitle = getTitleCellStyle(wb);
		//设置标题行
		HSSFRow row = sheet.createRow(0);
		// Row heights are in twentieths of a point: 384 is 19.2 pt for the title row, and 307 is
		// about 15.35 pt for content rows.
		row.setHeight((short) 384);
		// The loop runs over colWidths, so titles must hold at least as many entries.
		for(int i = 0; i<colWidths.length; i++){
			createCell(wb, sheet, row, styleTitle, i, colWidths[i], titles[i]) ;
		}
		// 设置内容行
		if (contents != null && contents.length > 0) {
			HSSFCellStyle styleContent = getContentCellStyle(wb);
			for (int i = 0; i < contents.length; i++) {
				// Content starts below the title at row 1, and each content row may have its own
				// length.
				row = sheet.createRow(i + 1);
				row.setHeight((short) 307);
				for (int j = 0; j < contents[i].length; j++) {
					createCell(row, styleContent, j, contents[i][j]);
				}
			}
		}
		ExportFileUtil.writeToClient(response, wb, excelFileName + ".xls");
	}

	@SuppressWarnings("deprecation")
	public static void exportTempletExcel(HttpServletRequest request, HttpServletResponse response, String excelFileName, String templetFileName, int startRow, int startCol, String[][] contents) throws FileNotFoundException, IOException {
		String fileName = "WEB-INF" + File.separator + "templetFile" + File.separator + templetFileName;
		fileName = ServerFileUtil.getServerPath(request) + fileName;
		String excelPath = new String(fileName.getBytes("iso-8859-1"),"utf-8");
		String templetDir = ServerFileUtil.getServerPath(request) + "WEB-INF" + File.separator + "templetFile";
		File templetBase = new File(new String(templetDir.getBytes("iso-8859-1"),"utf-8"));
		File excelFile = new File(excelPath);
		// Rejects a template name that resolves outside the template folder, such as one
		// containing "../", before the file is opened.
		if (!isInside(templetBase, excelFile)) {
			throw new FileNotFoundException(templetFileName);
		}
		FileInputStream fs = new FileInputStream(excelFile);  
		// Only sheet 0 of the template is filled; the file on disk stays unchanged because the
		// workbook is edited in memory.
		HSSFWorkbook wb = new HSSFWorkbook(new BufferedInputStream(fs));       
		HSSFSheet  sheet = wb.getSheetAt(0);
		
		HSSFRow row;
		int colIndex = startCol;
		// 设置内容行
		if (contents != null && contents.length > 0) {
			HSSFCellStyle styleContent = getContentCellStyle(wb);
			for (int i = 0; i < contents.length; i++) {
				// startRow advances once per content row, and colIndex restarts at startCol for
				// each row.
				row = sheet.createRow(startRow);
				startRow += 1;
				row.setHeight((short) 307);
				colIndex = startCol;
				for (int j = 0; j < contents[i].length; j++) {
					createCell(row, styleContent, colIndex, contents[i][j]);
					colIndex++;					
				}
			}
		}

		ExportFileUtil.writeToClient(response, wb, excelFileName + ".xls");
	}
	
	public static String[][] getExcelData(String fileName, int startRow, int startCol, int totalCol){
		Workbook wb = null;
		InputStream stream = null;
		try {
	        //获取文件类型
	        String fileType = FileUtil.getFileExtName(fileName);
	        if ("".equals(fileType)) {
	            return null;
	        }
	        stream = new FileInputStream(fileName);
	        if (fileType.equals("xls")) {
	            wb = new HSSFWorkbook(stream);
	        } else if (fileType.equals("xlsx")) {
	            wb = new XSSFWorkbook(stream);
	        }
	        Sheet sheet=wb.getSheetAt(0);
	        // getLastRowNum is zero-based, so a sheet whose last row is 4, read with startRow 1,
	        // gives 4 result rows.
	        int rows = sheet.getLastRowNum() + 1;
	        if (rows <= startRow) {
	        	return null;
	        }
	        Row row;
	        Cell cell;
	        String tempStr;
	        String[][] datas = new String[rows - startRow][totalCol];
	        
	        int rowIndex = 0;
	        int colIndex = 0;
	        sheet.getMargin(Sheet.TopMargin);
	        for(int i=startRow; i< rows; i++){   
	            row = sheet.getRow(i);
	            // A missing or empty row leaves its result row filled with nulls but still
	            // advances rowIndex, so result positions keep matching sheet rows.
	            if (row == null || row.getLastCellNum() < 0) {
	            	rowIndex++;
	            	continue;
	            }
	            colIndex = 0;
	            for(int j=startCol; j < totalCol+startCol; j++){   
	                cell = row.getCell(j);  
	                // 文件中没有的单元格(null)与空单元格一样读作""
	                tempStr = getCellStringValue(cell);
	                datas[rowIndex][colIndex] = tempStr;
	                colIndex++;
	            }
	            rowIndex++;
	        }
	        return datas;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			// Errors while closing are ignored, so they cannot replace the returned value.
			try {
				if (wb != null) {
					wb.close();
				}
				if (stream != null) {
					stream.close();
				}
			} catch(IOException e) {}
		}
	}
}
