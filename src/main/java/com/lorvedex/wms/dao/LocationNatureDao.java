/*
 * Binds BaseDao to LocationNature entities keyed by Integer; declares nothing further.
 */
package com.lorvedex.wms.dao;

import com.lorvedex.wms.bean.LocationNature;

public interface LocationNatureDao extends BaseDao<LocationNature, Integer>{

}
