/*
 * Payment option; id is typed Any?, so it accepts a value of any type.
 */
package com.jalriria.falaktv.data.remote.dto

data class PaymentType(
    val have_pay: Int?,
    val id: Any?,
    val name: String?
)
