/*
 * Names which side of the device a camera faces: back or front.
 */
package com.tordator.zxinglib.camera.open;

public enum CameraFacing{
  BACK,
  FRONT
}
