/*
 * Builds the next document number for one day. The number is the prefix, then the creation date as
 * yyyyMMdd, then a five-digit counter. The counter is one above the largest counter already stored
 * for that prefix and date in the named entity field, or 00001 when none is stored.
 */
package com.lorvedex.wms.util;

import com.lorvedex.wms.dao.BaseDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BizUtil {

	public static String generateDemandNo(Date createDate,String obligationPrefix
			,String demandNoName,String entityName,BaseDao baseDao){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String demandDate = sdf.format(createDate);
		String demandNoPre = new StringBuilder(String.valueOf(obligationPrefix))
			.append(demandDate).toString();
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(demandNoName, demandNoPre);
		// Positions 1 to 10 of the stored value must equal prefix plus date, so a match needs a
		// two-character prefix. The counter is read from position 11 onward.
		String jpql = new StringBuilder(" SELECT MAX(substring(e.")
						.append(demandNoName).append(", 11, 15)) FROM ")
						.append(entityName).append(" e where substring(e.")
						.append(demandNoName).append(", 1, 10)=:")
						.append(demandNoName).toString();
		Object obj = baseDao.findObject(jpql, map);
		
		int demandNo = 1;
		if (null != obj && !"".equals(obj)) {
			String maxDemandNo = obj.toString();
			// A stored maximum of "00042" gives 43, which is formatted as "00043".
			demandNo = Integer.valueOf(maxDemandNo) + 1;
		}
		return new StringBuilder(demandNoPre).append(
				String.format("%05d", demandNo)).toString();
	}
}
