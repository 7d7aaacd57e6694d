package com.alnonia.mobiledissector.util;

/**
 * The kind of command just cached, handed to the send policy.
 */
public enum CommandType {
	LAUNCHING, PVCHANGE, EVENT, ERROR, USER, LOCATION
}
