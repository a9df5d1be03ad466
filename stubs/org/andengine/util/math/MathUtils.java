// Stand-in for AndEngine's MathUtils: degrees to radians.
package org.andengine.util.math;

public class MathUtils {
	public static float degToRad(float pDegrees) {
		return (float) Math.toRadians(pDegrees);
	}
}
