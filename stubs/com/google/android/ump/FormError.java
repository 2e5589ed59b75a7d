// Stand-in for Google's User Messaging Platform (not served): why the consent form failed.
package com.google.android.ump;

public final class FormError {
}
