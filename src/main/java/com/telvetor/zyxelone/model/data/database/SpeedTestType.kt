/*
 * Lists the speed test kinds that a stored result can be tagged with.
 */
package com.telvetor.zyxelone.model.data.database

enum class SpeedTestType
{
    OOKLA, TR143, TR147
}
