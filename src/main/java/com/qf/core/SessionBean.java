package com.qf.core;

import java.io.Serializable;

/**
 * What a signed-in session holds as "sessionbean"; CommonInterceptor lets "/common/" requests
 * through only when it is there.
 */
public class SessionBean implements Serializable {
	/**
	 * This stays fixed so stored sessions still deserialize after this class is recompiled.
	 */
	private static final long serialVersionUID = 1L;
}
