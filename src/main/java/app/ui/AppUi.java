/*
 * Adds nothing to AppBase; its static helpers are reached through this name.
 */
package app.ui;

import appbase.AppBase;

public class AppUi extends AppBase {
}
