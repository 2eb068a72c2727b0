/*
 * Service for Function records that adds nothing to the generic base service.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Function;

public interface FunctionService extends BaseService<Function, Integer> {

}
