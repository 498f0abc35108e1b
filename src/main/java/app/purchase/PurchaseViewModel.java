/*
 * Adds nothing to BaseViewModel. getPreferences, which the purchase screen reads, is inherited
 * from it.
 */
package app.purchase;

import app.base.BaseViewModel;

public final class PurchaseViewModel extends BaseViewModel {}
