/*
 * Extends log4j's daily rolling file appender so that events above the threshold level are
 * excluded too, unlike the default at-or-above rule.
 */
package com.lorvedex.wms.util;

import org.apache.log4j.DailyRollingFileAppender;
import org.apache.log4j.Priority;

public class MyAppender extends DailyRollingFileAppender {  
    
    // 只接受级别与阈值完全相同的日志
    public boolean isAsSevereAsThreshold(Priority priority) {  
        return this.getThreshold().equals(priority);  
    }  
  
}
