/*
 * Serializable record of a found extender's model, MAC and an integer image value.
 */
package com.telvetor.zyxelone.model.data.common

import java.io.Serializable

data class NewExtenderFoundInfo(
    var model: String = "",
    var mac: String = "",
    var image: Int = 0
): Serializable {

}
