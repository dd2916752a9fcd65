/*
 * Declares a check for whether rating is required, and a rate action.
 */
package com.prilevel.framework.rate;

public interface RateService {
    boolean isRateRequired();
    void rate();
}
