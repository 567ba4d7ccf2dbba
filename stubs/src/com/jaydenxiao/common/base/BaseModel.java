// Replacement for AndroidFire's common module (not published): the model side of MVP.
package com.jaydenxiao.common.base;

public interface BaseModel {
}
