// Stand-in for AndEngine's MultiTouchController: handed to the engine and kept; touches arrive through Engine.onTouch.
package org.andengine.input.touch.controller;

public class MultiTouchController {
}
