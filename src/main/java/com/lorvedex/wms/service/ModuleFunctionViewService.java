/*
 * Service over ModuleFunctionView rows with no methods beyond the base service.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.view.ModuleFunctionView;

public interface ModuleFunctionViewService extends BaseService<ModuleFunctionView, Integer> {

}
