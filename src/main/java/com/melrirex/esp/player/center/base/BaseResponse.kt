/*
 * Serializable wrapper for a server reply: a typed payload, a string status code and a message.
 */
package com.melrirex.esp.player.center.base

import java.io.Serializable

class BaseResponse<T>(val data:T, val code: String, val msg: String) : Serializable{
}
