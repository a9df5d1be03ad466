// Stand-in for AndEngine's RatioResolutionPolicy: named in the EngineOptions; there is no surface to size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
