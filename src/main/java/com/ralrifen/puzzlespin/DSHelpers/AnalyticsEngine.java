/*
 * Interface for reporting categorized events with a numeric value and the current screen name.
 */
package com.ralrifen.puzzlespin.DSHelpers;

public interface AnalyticsEngine {
	public void sendEvent(String category, String action, String label, long value);
	
	public void setTrackerScreenName(String name);
	
}
