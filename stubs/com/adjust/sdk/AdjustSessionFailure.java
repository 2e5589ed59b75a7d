// Stand-in for the Adjust SDK (not served): what a failed session-tracking attempt reports.
package com.adjust.sdk;

public class AdjustSessionFailure {
}
