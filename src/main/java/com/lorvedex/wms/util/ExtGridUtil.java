/*
 * Checks spreadsheet cells imported through an Ext grid and records the rows that fail, and builds
 * Ext column descriptors for export. Each public validate method names a public method of
 * ValidationUtil, which validateData finds by reflection with the parameters (String value,
 * Integer maxLength, optional third). When a cell fails, the fail count goes up by one and the row
 * is added to the caller's list, rendered by getFailContent as a single-quoted object literal.
 * Callers must pass the returned count into their next call, because the int argument is a copy.
 * The name checks compare a cell with a caller's list and return an index-style code instead of
 * the count.
 */
package com.lorvedex.wms.util;

import java.lang.reflect.Method;
import java.util.List;

import org.springframework.web.util.JavaScriptUtils;

/**
 * All members are static and the class holds no state.
 */
public class ExtGridUtil {

	/**
	 * 通过Ext导入Excel时，组装失败数据数据
	 * 
	 * @param datas
	 *            excel中的所有数据，第一行默认为标题头
	 * @param fields
	 *            对应数据库字段，Ext组件Record的field
	 * @param currentRow
	 *            当前行
	 * @param currentSN
	 *            当前序号
	 * @param failCause
	 *            失败的原因
	 * @return 返回json字符串
	 */
	public static String getFailContent(String[][] datas, String[] fields,
			int currentRow, int currentSN, String failCause,
			String[] additionalFields, String[] additionalValues) {
		// Builds a JS-style object literal with single quotes. The data values are escaped as
		// JavaScript string content.
		String content = new StringBuilder("{'sn': '").append(currentSN)
				.append("',").toString();
		// fields holds, in order, slot 0 (replaced by the literal 'sn' key), the data column
		// names, one reserved slot per additional field, and the fail-cause name last. Take fields
		// [sn,a,b,x,y,cause] with two additional fields: fieldsCount is 5 - 2 = 3, the loop writes
		// a and b from data columns 0 and 1, x and y come from additionalFields, and cause gets
		// failCause.
		int fieldsCount = fields.length - 1;
		if (null != additionalFields && additionalFields.length > 0) {
			// The reserved slots are dropped whenever additionalFields is non-empty, even when the
			// values fail the check below; in that case those keys are simply absent.
			fieldsCount -= additionalFields.length;
		}
		// Field i takes data column i - 1 because sheet column 0 maps to fields[1], so
		// datas[currentRow] needs at least fieldsCount - 1 cells.
		for (int i = 1; i < fieldsCount; i++) {
			content = new StringBuilder(content).append("'").append(fields[i])
					.append("':'")
					.append(JavaScriptUtils.javaScriptEscape(StringUtil.convertNullStr(datas[currentRow][i - 1])))
					.append("',").toString();
		}
		// Additional pairs are written only when both arrays are non-empty and of equal length;
		// otherwise they are skipped without error.
		if (null != additionalFields && additionalFields.length > 0
				&& null != additionalValues && additionalValues.length > 0
				&& additionalFields.length == additionalValues.length) {
			for (int i = 0; i < additionalFields.length; i++) {
				content = new StringBuilder(content).append("'")
						.append(additionalFields[i]).append("':'")
						.append(JavaScriptUtils.javaScriptEscape(StringUtil.convertNullStr(additionalValues[i])))
						.append("',").toString();
			}
		}
		// The fail cause is always the last key and has no trailing comma, so the closing brace
		// below ends the literal directly after it.
		content = new StringBuilder(content).append("'")
				.append(fields[fields.length - 1]).append("':'")
				.append(failCause).append("'").toString();
		content = new StringBuilder(content).append("}").toString();
		return content;
	}
	
	/**
	 * Shorthand with no additional fields, so fieldsCount is fields.length - 1 and every slot
	 * between the first and the last is a data column.
	 */
	public static String getFailContent(String[][] datas, String[] fields,
			int currentRow, int currentSN, String failCause){
		return getFailContent(datas,fields,currentRow,currentSN,failCause,null,null);
	}
	
	/**
	 * 组装给Ext导出Excel时的字段头
	 * @param texts 字段头显示的内容
	 * @param dataIndexs 对应的Record的field
	 * @param widths Excel列宽
	 * @param aligns 字样的对齐方式
	 * @return
	 */
	public static String[] buildFieldHeaders(String[] texts,
			String[] dataIndexs, Integer[] widths, String[] aligns) {
		// Returns null rather than a partial array when any input is null or the four arrays
		// differ in length, so callers must check for null.
		if (null == texts || null == dataIndexs || null == widths
				|| null == aligns || texts.length != dataIndexs.length
				|| texts.length != widths.length || texts.length != aligns.length) {
			return null;
		}
		String[] fieldheaders = new String[texts.length];
		// One descriptor per column. For example, texts {"Name"}, dataIndexs {"name"}, widths
		// {100} and aligns {"left"} give {text:'Name',dataIndex:'name', width:500,
		// style:'text-align:center', align:'left'}, because the only column is also the last.
		for (int i = 0; i < texts.length; i++) {
			fieldheaders[i] = new StringBuilder("{text:'").append(texts[i])
					.append("',dataIndex:'").append(dataIndexs[i])
					.append("', width:")
					.append(i == texts.length - 1 ? 500 : widths[i]) // 最后一栏固定宽度500
					.append(", style:'text-align:center'").append(", align:'")
					.append(aligns[i]).append("'}").toString();
		}
		return fieldheaders;
	}

	/**
	 * Core check shared by all format validators. It returns failSN plus one when the cell fails
	 * and failSN unchanged otherwise. formalParams and actualParams must match the signature of a
	 * public ValidationUtil method exactly.
	 */
	private static int validateData(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues,
			String methodName,Class<?>[] formalParams, Object[] actualParams) {
		// rowNum and colNum must be in range; an out-of-range index throws before any check runs.
		String data = datas[rowNum][colNum];
		// mustCheck has three cases: 1 for a required cell that is null or empty, 2 for an allowed
		// blank, and 0 for a non-blank value. Only case 0 reaches the format check.
		int mustCheck = 0;
		String content = "";

		if (!allowBlank) {
			if (data == null || "".equals(data)) {
				mustCheck = 1;
			} else {
				mustCheck = 0;
			}
		} else {
			if (data == null || "".equals(data)) {
				mustCheck = 2;
			} else {
				mustCheck = 0;
			}
		}

		// A non-blank value goes through the validator only when maxLength is above 0. With
		// maxLength 0, any non-blank text passes whatever the method, and case 2 never fails.
		if ((1 == mustCheck)
				|| (0 == mustCheck && maxLength > 0 && !invokeValidateMethod(
						methodName, formalParams, actualParams))) {
			// The incremented count becomes the sn of the failure record, so serial numbers run 1,
			// 2, 3 only when the caller feeds each result into the next call.
			failSN++;
			content = getFailContent(datas, fields, rowNum, failSN,
					failContent, additionalFields, additionalValues);
			// contentList is changed in place and must be a mutable list.
			contentList.add(content);
		}
		return failSN;
	}
	
	/**
	 * 校验导入文件模板中的数据
	 * 
	 * @param fields
	 *            字段名称，对应Ext组件Record的field
	 * @param datas
	 *            整个excel文件的内容,第一行默认为标题头
	 * @param rowNum
	 *            模板中的当前行号
	 * @param colNum
	 *            模板中的当前列号
	 * @param allowBlank
	 *            是否允许为空
	 * @param maxLength
	 *            最大长度
	 * @param failSN
	 *            失败数据条数
	 * @param failContent
	 *            失败原因
	 * @param contentList
	 *            失败内容List
	 * @param additionalFields
	 *            额外字段
	 * @param additionalValues
	 *            额外字段的值
	 * @param oFormalParam
	 *            目标方法形参中的附加项(对应目标方法的第3个参数)
	 * @param oActualParam
	 *            目标方法实参中的附加项(对应目标方法的第3个参数的值)
	 * @return
	 */
	private static int validateData(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues,
			String methodName,Class<?> oFormalParam, Object oActualParam){
		
		// The third parameter is added only when a type is given. A null type, as the overload
		// with only a method name passes, gives a two-parameter lookup even though a value is
		// supplied.
		int formalParamLength = 2;
		if(oFormalParam != null){
			formalParamLength = 3;
		}
		Class<?>[] formalParams = new Class[formalParamLength];
		Object[] actualParams = new Object[formalParamLength];
		formalParams[0] = String.class;
		// Integer.class is used, not int.class, because getMethod matches declared types exactly
		// and the ValidationUtil methods take Integer; maxLength is autoboxed to match.
		formalParams[1] = Integer.class;
		actualParams[0] = datas[rowNum][colNum];
		actualParams[1] = maxLength;
		if(formalParamLength == 3){
			formalParams[2] = oFormalParam;
			actualParams[2] = oActualParam;
		}
		return validateData(fields, datas,rowNum, colNum, allowBlank, maxLength, failSN, failContent
				, contentList, additionalFields, additionalValues, methodName,formalParams,actualParams);
	}
	
	
	private static int validateData(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues,
			String methodName){
		// Two-parameter form: because the type is null, the Integer 0 value is never used.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, methodName, null, Integer.valueOf(0));
	}

	/**
	 * Looks up a public method on ValidationUtil by name and exact parameter types and invokes it.
	 * The methods there are static, so invoke ignores the new instance. Any failure, such as a
	 * missing method, mismatched types or an exception inside the validator, returns false and
	 * counts the cell as failed.
	 */
	private static boolean invokeValidateMethod(String methodName,
			Class<?>[] formalParams, Object[] actualParams) {
		try {
			Class<?> validationUtil = Class
					.forName("com.lorvedex.wms.util.ValidationUtil");
			Method method = validationUtil.getMethod(methodName, formalParams);
			Object obj = method.invoke(validationUtil.newInstance(),
					actualParams);
			// The result is read through toString, so only a value printing as "true" (case
			// ignored) passes.
			return Boolean.parseBoolean(obj.toString());
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 校验数据最大长度是否合法
	 * @param fields
	 * @param datas
	 * @param rowNum
	 * @param colNum
	 * @param allowBlank
	 * @param maxLength
	 * @param failSN
	 * @param failContent
	 * @param contentList
	 * @param additionalFields
	 * @param additionalValues
	 * @return
	 */
	public static int validateLimitLen(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// limitLen checks only the byte length under the GBK charset, so a Chinese character
		// counts as two bytes toward maxLength.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "limitLen");
	}
	
	/**
	 * 校验数据最大长度是否合法
	 * @param fields
	 * @param datas
	 * @param rowNum
	 * @param colNum
	 * @param allowBlank
	 * @param maxLength
	 * @param failSN
	 * @param failContent
	 * @param contentList
	 */
	public static int validateLimitLen(String[] fields, String[][] datas, int rowNum,
			int colNum, boolean allowBlank, int maxLength, int failSN,
			String failContent, List<String> contentList){
		// Same check with no additional fields, so the failure record holds only the data columns
		// and the cause.
		return validateLimitLen(fields, datas, rowNum, colNum, allowBlank, maxLength
				, failSN, failContent, contentList, null, null);
	}

	public static int validateNumber(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// number accepts only one or more digits 0-9, so signs, spaces and decimal points fail.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "number");
	}
	
	public static int validateNumber(String[] fields, String[][] datas, int rowNum,
			int colNum, boolean allowBlank, int maxLength, int failSN,
			String failContent, List<String> contentList){
		return validateNumber(fields, datas, rowNum, colNum, allowBlank, maxLength
				, failSN, failContent, contentList, null, null);
	}

	public static int validateCurrency(String[] fields, String[][] datas,
			int rowNum, int colNum, Integer decimalDigits, boolean allowBlank,
			int maxLength, int failSN, String failContent,
			List<String> contentList, String[] additionalFields,
			String[] additionalValues){
		// The extra parameter is the Integer decimalDigits. A null value skips the decimal-place
		// limit and leaves only the digits-with-optional-fraction form and the byte length. With
		// decimalDigits 2, "12.345" fails because 6 bytes - (2 + 1) = 3 places.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "currency", Integer.class, decimalDigits);
	}
	
	public static int validateCurrency(String[] fields, String[][] datas,
			int rowNum, int colNum, Integer decimalDigits, boolean allowBlank,
			int maxLength, int failSN, String failContent,
			List<String> contentList){
		return validateCurrency(fields, datas, rowNum, colNum, decimalDigits, allowBlank
				, maxLength, failSN, failContent, contentList, null, null);
	}

	public static int validateExceptNumber(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// exceptNumber fails a value that contains a digit anywhere.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "exceptNumber");
	}
	
	public static int validateExceptNumber(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList){
		return validateExceptNumber(fields, datas, rowNum, colNum, allowBlank, maxLength, failSN
				, failContent, contentList, null, null);
	}

	public static int validateExceptChinese(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// exceptChinese fails a value that has any character in the range U+4E00 to U+9FA5.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "exceptChinese");
	}
	
	public static int validateExceptChinese(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList){
		return validateExceptChinese(fields, datas, rowNum, colNum, allowBlank, maxLength
				, failSN, failContent, contentList, null, null);
	}

	public static int validateChnEng(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// chnEng accepts only ASCII letters and characters in U+4E00 to U+9FA5, so spaces and
		// digits fail.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "chnEng");
	}
	
	public static int validateChnEng(String[] fields, String[][] datas, int rowNum,
			int colNum, boolean allowBlank, int maxLength, int failSN,
			String failContent, List<String> contentList){
		return validateChnEng(fields, datas, rowNum, colNum, allowBlank, maxLength
				, failSN, failContent, contentList, null, null);
	}

	public static int validatePhone(String[] fields, String[][] datas,
			int rowNum, int colNum, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// phone accepts groups of digits, each optionally extended with hyphenated digits,
		// separated by a comma, a full-width comma or a slash; for example, "12-34/56" passes.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "phone");
	}
	
	public static int validatePhone(String[] fields, String[][] datas, int rowNum,
			int colNum, boolean allowBlank, int maxLength, int failSN,
			String failContent, List<String> contentList){
		return validatePhone(fields, datas, rowNum, colNum, allowBlank, maxLength
				, failSN, failContent, contentList, null, null);
	}

	/**
	 * 日期校验
	 * @param fields
	 * @param datas
	 * @param rowNum
	 * @param colNum
	 * @param compareDate
	 * @param allowBlank
	 * @param maxLength
	 * @param failSN
	 * @param failContent
	 * @param contentList
	 * @param additionalFields
	 * @param additionalValues
	 * @return
	 */
	public static int validateDate(String[] fields, String[][] datas,
			int rowNum, int colNum,String compareDate, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// The String type is always passed, so the lookup uses date(String, Integer, String). A
		// null compareDate checks only the yyyy-MM-dd form; otherwise the value must not be
		// earlier than compareDate.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "date",String.class,compareDate);
	}
	
	public static int validateDate(String[] fields, String[][] datas, int rowNum,
			int colNum,String compareDate, boolean allowBlank, int maxLength, int failSN,
			String failContent, List<String> contentList){
		return validateDate(fields, datas, rowNum,colNum,compareDate, allowBlank, maxLength
				, failSN, failContent, contentList, null, null);
	}

	/**
	 * 日期时间校验
	 * @param fields
	 * @param datas
	 * @param rowNum
	 * @param colNum
	 * @param compareTime
	 * @param allowBlank
	 * @param maxLength
	 * @param failSN
	 * @param failContent
	 * @param contentList
	 * @param additionalFields
	 * @param additionalValues
	 * @return
	 */
	public static int validateDatetime(String[] fields, String[][] datas,
			int rowNum, int colNum, String compareTime, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList,
			String[] additionalFields, String[] additionalValues){
		// Works like validateDate with the yyyy-MM-dd HH:mm:ss pattern; a value equal to
		// compareTime passes.
		return validateData(fields, datas, rowNum, colNum, allowBlank, maxLength,
				failSN, failContent, contentList, additionalFields, additionalValues
				, "datetime",String.class,compareTime);
	}
	
	public static int validateDatetime(String[] fields, String[][] datas,
			int rowNum, int colNum, String compareTime, boolean allowBlank, int maxLength,
			int failSN, String failContent, List<String> contentList){
		return validateDatetime(fields, datas, rowNum, colNum, compareTime
				, allowBlank, maxLength, failSN, failContent, contentList, null, null);
	}
	
	/**
	 * 校验名称是否已经存在
	 * 
	 * @param fields
	 *            字段名称，对应Ext组件Record的field
	 * @param datas
	 *            整个excel文件的内容,第一行默认为标题头
	 * @param rowNum
	 *            模板中的当前行号
	 * @param data
	 *            名称值
	 * @param nameList
	 *            名称数组
	 * @param failSN
	 *            失败数据条数
	 * @param failContent
	 *            失败原因
	 * @param contentList
	 *            失败内容List
	 * @param additionalFields
	 *            额外字段
	 * @param additionalValues
	 *            额外字段的值
	 * @param mustExisted
	 *            是否必须存在
	 * @return
	 */
	public static int validateNameIsExisted(String[] fields,String[][] datas,int rowNum,String data,List<String> nameList,int failSN,String failContent,List<String> contentList,String[] additionalFields,String[] additionalValues,boolean mustExisted){
		// An empty or null list fails the row when the name must exist. Every failure returns -1
		// instead of the fail count, so callers lose the updated failSN. A null value reads as "".
		data = StringUtil.convertNullStr(data);
		if (null == nameList || nameList.size() <= 0) {
			if (!mustExisted) {
				// When there is no list and the name is not required, the row passes with code 0.
				return 0;
			}
			failSN++;
			String content = getFailContent(datas, 
					fields,rowNum, failSN, failContent,additionalFields,additionalValues);
			contentList.add(content);
			return -1;
		} else {
			// Lookups trim the cell value.
			if (mustExisted && -1 == nameList.indexOf(data.trim())) {
				failSN++;
				String content = getFailContent(datas,
						fields,rowNum, failSN, failContent,additionalFields,additionalValues);
				contentList.add(content);
				return -1;
			}
			// With mustExisted false this is a duplicate check: a name already in the list fails.
			// Matching uses equals, so it is case-sensitive, and list entries are not trimmed.
			if (!mustExisted && -1 != nameList.indexOf(data.trim())) {
				failSN++;
				String content = getFailContent(datas,
						fields,rowNum, failSN, failContent,additionalFields,additionalValues);
				contentList.add(content);
				return -1;
			}
		}
		// On success this returns the index of the name, or the list size when mustExisted is false
		// and the name is absent.
		return mustExisted ? nameList.indexOf(data.trim()) : nameList.size();
	}
	
	public static int validateNameIsNotExisted(String[] fields,String[][] datas,int rowNum,String data,List<String> nameList,int failSN,String failContent,List<String> contentList,String[] additionalFields,String[] additionalValues,boolean mustExisted){
		// This is the inverse of validateNameIsExisted. A failure returns the index (the list size
		// when the name is absent), and a pass returns -1. A null value reads as "".
		data = StringUtil.convertNullStr(data);
		// For a non-empty list with mustExisted true, a present name fails; for example, list
		// ["A"] and cell "A" add a record and return 0. With mustExisted false, an absent name
		// fails.
		if (null != nameList && nameList.size() > 0) {
			if (mustExisted && -1 != nameList.indexOf(data.trim())) {
				failSN++;
				String content = getFailContent(datas, 
						fields,rowNum, failSN, failContent,additionalFields,additionalValues);
				contentList.add(content);
				return nameList.indexOf(data.trim());
			}
			if (!mustExisted && -1 == nameList.indexOf(data.trim())) {
				failSN++;
				String content = getFailContent(datas, 
						fields,rowNum, failSN, failContent,additionalFields,additionalValues);
				contentList.add(content);
				return nameList.size();
			}
		} else if (!mustExisted) {
			failSN++;
			String content = getFailContent(datas,
					fields,rowNum, failSN, failContent,additionalFields,additionalValues);
			contentList.add(content);
			return 0;
		}
		return -1;
	}
	
	/**
	 * These overloads only fill in defaults: no additional fields, mustExisted true, or the value
	 * read from datas[rowNum][colNum].
	 */
	public static int validateNameIsExisted(String[] fields,String[][] datas,int rowNum,String data,List<String> nameList,int failSN,String failContent,List<String> contentList,boolean mustExisted){
		return validateNameIsExisted(fields,datas,rowNum,data,nameList,failSN,failContent,contentList,null,null,mustExisted);
	}
	
	public static int validateNameIsNotExisted(String[] fields,String[][] datas,int rowNum,String data,List<String> nameList,int failSN,String failContent,List<String> contentList,boolean mustExisted){
		return validateNameIsNotExisted(fields,datas,rowNum,data,nameList,failSN,failContent,contentList,null,null,mustExisted);
	}
	
	public static int validateNameIsExisted(String[] fields,String[][] datas,int rowNum,String data,List<String> nameList,int failSN,String failContent,List<String> contentList){
		return validateNameIsExisted(fields,datas,rowNum,data,nameList,failSN,failContent,contentList,null,null,true);
	}
	/**
	 * Reads the value from the sheet cell, so rowNum and colNum must be in range or the array
	 * access throws.
	 */
	public static int validateNameIsExisted(String[] fields,String[][] datas,int rowNum,int colNum,List<String> nameList,int failSN,String failContent,List<String> contentList,String[] additionalFields,String[] additionalValues,boolean mustExisted){
		return validateNameIsExisted(fields,datas,rowNum,datas[rowNum][colNum],nameList,failSN,failContent,contentList,additionalFields,additionalValues,mustExisted);
	}
	
	public static int validateNameIsExisted(String[] fields,String[][] datas,int rowNum,int colNum,List<String> nameList,int failSN,String failContent,List<String> contentList,String[] additionalFields,String[] additionalValues){
		return validateNameIsExisted(fields,datas,rowNum,datas[rowNum][colNum],nameList,failSN,failContent,contentList,additionalFields,additionalValues,true);
	}
	
	public static int validateNameIsExisted(String[] fields,String[][] datas,int rowNum,int colNum,List<String> nameList,int failSN,String failContent,List<String> contentList,boolean mustExisted){
		return validateNameIsExisted(fields,datas,rowNum,colNum,nameList,failSN,failContent,contentList,null,null,mustExisted);
	}
	
	public static int validateNameIsExisted(String[] fields,String[][] datas,int rowNum,int colNum,List<String> nameList,int failSN,String failContent,List<String> contentList){
		return validateNameIsExisted(fields,datas,rowNum,colNum,nameList,failSN,failContent,contentList,null,null,true);
	}
}
