package com.lorvedex.wms.dao.impl;

import com.lorvedex.wms.bean.LocationNature;
import com.lorvedex.wms.dao.LocationNatureDao;

import org.springframework.stereotype.Repository;

/**
 * Explicit bean name; access to location natures is inherited from BaseDaoImpl with an
 * Integer key.
 */
@Repository(value="locationNatureDaoImpl")
public class LocationNatureDaoImpl extends BaseDaoImpl<LocationNature, Integer> implements LocationNatureDao {

}
