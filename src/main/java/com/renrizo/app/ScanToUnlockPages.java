/*
 * Defines the permissions and scanner page descriptors; their group "ScanToUnlock" has no spaces,
 * unlike the title prefix.
 */
package com.renrizo.app;

public class ScanToUnlockPages {
	public static final String[] scanToUnlockPermissionsPage = new String[] {"scan_to_unlock_permissions", "Scan To Unlock - Permissions", "ScanToUnlock"};
	public static final String[] scanToUnlockScannerPage = new String[]    {"scan_to_unlock_scanner", "Scan To Unlock - Scanner", "ScanToUnlock"};
}
