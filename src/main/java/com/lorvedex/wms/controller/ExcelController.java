/*
 * Base controller for Excel import and export that other controllers extend. checkAndGetExcelDatas
 * runs a fixed sequence: validate the binding, require a session user, save the upload to the
 * server, read a cell block from it, then delete the file. On any failure it writes the reason
 * into the caller's AjaxMessage and returns null, so callers only need a null check. exportExcel
 * builds a spreadsheet download from JSON strings sent by the client.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.file.ExcelUtil;
import com.lorvedex.wms.util.file.FileUpload;
import com.lorvedex.wms.util.file.ServerFileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.util.JSONUtils;

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("ExcelController")
@RequestMapping("/excel")
public class ExcelController extends BaseController {
	/**
	 * 数据校验并在Excle里获取数据
	 * 
	 * @param request
	 * @param file
	 * @param result
	 * @param ajaxMsg
	 * @param startRow
	 *            开始行
	 * @param startCol
	 *            开始列
	 * @param totalCol
	 *            总列数
	 * @return
	 */
	protected String[][] checkAndGetExcelDatas(HttpServletRequest request,
			FileUpload file, BindingResult result, AjaxMessage ajaxMsg,
			int startRow, int startCol, int totalCol) {
		// Binding errors are checked before the login check, so a bad upload reports an upload
		// error even when the session has expired.
		if (result.hasErrors()) {
			ajaxMsg.setMsg("上传文件时发生错误，请重试！");
			return null;
		}
		LoginUser loginUser = (LoginUser) request.getSession().getAttribute(
				"loginUser");
		if (loginUser == null) {
			ajaxMsg.setMsg("登录超时，请重新登录后再操作！");
			return null;
		}
		// 上传文件到服务器
		String fileName = ServerFileUtil.saveFile(request, file.getFile());
		if (fileName == null) {
			ajaxMsg.setMsg("上传文件时发生错误，请重试！");
			return null;
		}
		// 读取EXCEL文件的数据
		String path = request.getSession().getServletContext().getRealPath("/").replace("\\", "/") + "/";
		String fName = path + fileName;
		String[][] datas = ExcelUtil.getExcelData(fName, startRow, startCol,totalCol);
		// The temp file is deleted before the data is checked, so it is removed even when the
		// sheet yields no rows.
		ServerFileUtil.delFile(request, fileName);
		// 判读数据是否有效
		if (datas == null || datas.length <= 0) {
			ajaxMsg.setMsg("Excel文件中未找到有效的数据！！！");
			return null;
		}
		return datas;
	}
	
	/**
	 * 导出excle
	 * @param response
	 * @param request
	 * @param fileName	文件名称
	 * @param headerIndex	表格列头显示对应索引
	 * @param headerText	表格列头显示文字
	 * @param data	数据源
	 */
	@RequestMapping("/exportExcel")
	public void exportExcel(HttpServletResponse response,
			HttpServletRequest request, String fileName ,String headerIndex,String headerText,String data) {
		JSONArray excelData = JSONArray.fromObject(data);
		JSONArray excelHeader = JSONArray.fromObject(headerText);
		JSONArray dataIndex = JSONArray.fromObject(headerIndex);
		String[] titles = new String[excelHeader.size()];
		int[] colWidths = new int[excelHeader.size()]; 
		for(int i = 0;i<excelHeader.size(); i++){
			titles[i] = excelHeader.getString(i);
			// Column width is six units per title character, so a 4-character title gets 24.
			colWidths[i]=titles[i].length()*6;
		}
		try {
			String[][] contents = new String[excelData.size()][dataIndex.size()];
			int rowIndex = 0;
			for (Object o : excelData) {
				JSONObject excelObj = (JSONObject) o;
				for(int col = 0; col < dataIndex.size(); col++){
					String mycell = dataIndex.getString(col);
					// headerIndex lists the JSON key for each column; a missing key or a JSON null
					// becomes null and then goes through convertNullStr.
					mycell = JSONUtils.isNull(excelObj.opt(mycell)) ? null : excelObj.getString(mycell);
					contents[rowIndex][col] = StringUtil.convertNullStr(mycell);
				}				
				rowIndex++;
			}
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// A 14-digit yyyyMMddHHmmss timestamp is appended to the file name.
			fileName += sdf.format(new Date());
			// Names containing the period report title are filled into the futureInventory.xls
			// template instead of a generated sheet, and titles and widths are not used.
			if(fileName.indexOf("期初期末报表")>-1){
				//生成期初期末报表excel模板
				ExcelUtil.exportTempletExcel(request,
						response, fileName, "futureInventory.xls", 2, 0,contents);
			}else{
				ExcelUtil.exportExcel(response, fileName, 
						colWidths, titles, contents);
			}
		} catch (Exception e) {
			// Any export exception, checked ones included, is rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}
	
}
