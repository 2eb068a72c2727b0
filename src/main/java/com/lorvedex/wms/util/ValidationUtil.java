package com.lorvedex.wms.util;

import java.io.UnsupportedEncodingException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtil {

	/**
	 * 按字节计算字符串长度
	 * @param src 字符串
	 * @return 字节长度
	 */
	private static int lenB(String src){
		if(null == src || "".equals(src)){
			return 0;
		}
		try {
			// Length counts GBK bytes, so a Chinese character usually counts as 2. An encoding
			// failure gives -1, which always passes the limit.
			return src.getBytes("gbk").length;
		} catch (UnsupportedEncodingException e) {
			return -1;
		}
	}
	
	/**
	 * 检查字符串的字节长度
	 * @param src 字符串
	 * @param maxLength 最大字节限制（0表示无限制）
	 * @return 返回检查结果（true为合法，false为不合法）
	 */
	private static boolean checkLength(String src,Integer maxLength){
		// A null or 0 limit disables the length check.
		if(null == maxLength || 0 == maxLength){
			return true;
		}
		int len = lenB(src);
		if(len > maxLength){
			return false;
		}
		return true;
	}
	
	/**
	 * 执行正则表达式
	 * @param src 要校验的数据
	 * @param reg 正则表达式
	 * @return 返回校验结果（true为合法，false为不合法）
	 */
	private static boolean exeReg(String src,String reg){
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(src);
		if( !matcher.matches()){
			return false;
		}
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @return true为合法，false为不合法
	 */
	public static boolean limitLen(String src,Integer maxLength){
		return checkLength(src, maxLength);
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @return true为合法，false为不合法
	 */
	public static boolean number(String src,Integer maxLength){
		if(!checkLength(src, maxLength)){
			return false;
		}
		if(!exeReg(src, "^\\d+$")){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @param decimalDigits 小数点后指定位数
	 * @return true为合法，false为不合法
	 */
	public static boolean currency(String src,Integer maxLength,Integer decimalDigits){
		if(!checkLength(src, maxLength)){
			return false;
		}
		if(!exeReg(src, "^\\d+(\\.\\d+)?$")){
			return false;
		}
		if(null != decimalDigits){
			int index = src.indexOf('.');
			if(-1 != index){
				// 计算小数的位数
				int decimalLen = lenB(src) - (index + 1);
				if(decimalLen > decimalDigits){
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @return true为合法，false为不合法
	 */
	public static boolean exceptNumber(String src,Integer maxLength){
		if(!checkLength(src, maxLength)){
			return false;
		}
		if(!exeReg(src, "^((?!\\d).)*$")){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @return true为合法，false为不合法
	 */
	public static boolean exceptChinese(String src,Integer maxLength){
		if(!checkLength(src, maxLength)){
			return false;
		}
		if(!exeReg(src, "^((?![\u4E00-\u9FA5]).)*$")){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @return true为合法，false为不合法
	 */
	public static boolean chnEng(String src,Integer maxLength){
		if(!checkLength(src, maxLength)){
			return false;
		}
		if(!exeReg(src, "^[A-Za-z\u4E00-\u9FA5]*$")){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @return true为合法，false为不合法
	 */
	public static boolean phone(String src,Integer maxLength){
		if(!checkLength(src, maxLength)){
			return false;
		}
		// Accepts numbers with optional hyphen parts, split by an ASCII comma, a full-width comma
		// or a slash, e.g. "010-1234,139".
		if(!exeReg(src, "^[0-9]+((-[0-9]+)?)+((,|，|\\/){1}[0-9]+((-[0-9]+)?)+)*$")){
			return false;
		}
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @param compareDate 与之比较的日期（为null时不比较）
	 * @return true为合法，false为不合法
	 */
	public static boolean date(String src,Integer maxLength,String compareDate){
		if(!checkLength(src, maxLength)){
			return false;
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			// Parsing is lenient, so values such as month 13 roll over. Re-formatting normalises
			// both dates, so string comparison orders them. Text after the date fails it.
			ParsePosition pos = new ParsePosition(0);
			date = sdf.parse(src, pos);
			if (!"".equals(src.substring(pos.getIndex()).trim())) {
				return false;
			}
			src = sdf.format(date);
		} catch (Exception e) {
			return false;
		}
		
		if(null == compareDate){
			return true;
		}
		
		try {
			date = sdf.parse(compareDate);
			compareDate = sdf.format(date);
		} catch (Exception e) {
			return false;
		}
		
		// Dates before the compare date are rejected, and equal dates pass.
		if(src.compareTo(compareDate) < 0){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 映射校验方法
	 * @param src 要校验的数据
	 * @param maxLength 最大字节数
	 * @param compareTime 与之比较的时间（为null时不比较）
	 * @return true为合法，false为不合法
	 */
	public static boolean datetime(String src,Integer maxLength,String compareTime){
		if(!checkLength(src, maxLength)){
			return false;
		}
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date time = null;
		try {
			ParsePosition pos = new ParsePosition(0);
			time = sdf.parse(src, pos);
			if (!"".equals(src.substring(pos.getIndex()).trim())) {
				return false;
			}
			src = sdf.format(time);
		} catch (Exception e) {
			return false;
		}
		
		if(null == compareTime){
			return true;
		}
		
		try {
			time = sdf.parse(compareTime);
			compareTime = sdf.format(time);
		} catch (Exception e) {
			return false;
		}
		
		if(src.compareTo(compareTime) < 0){
			return false;
		}
		
		return true;
	}
}
