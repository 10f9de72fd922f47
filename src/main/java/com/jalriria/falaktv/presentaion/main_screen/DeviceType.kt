/*
 * Enumerates three device kinds, with ordinals in declared order: PHONE, TABLET, TV.
 */
package com.jalriria.falaktv.presentaion.main_screen

enum class DeviceType{
    PHONE,
    TABLET,
    TV
}
