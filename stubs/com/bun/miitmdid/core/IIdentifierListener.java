// Stand-in for the OAID service's answer callback.
package com.bun.miitmdid.core;

public interface IIdentifierListener {
	void OnSupport(boolean isSupport, String oaid);
}
