/*
 * Exposes a custom permission name as a constant in a nested permission class.
 */
package com.welbelix.hongbao;

public final class Manifest {


	public static final class permission {
		public static final String MIPUSH_RECEIVE = "com.welbelix.hongbao.permission.MIPUSH_RECEIVE";
	}
}
