/*
 * Three categories for a user name: email, phone, or unknown.
 */
package com.jalriria.falaktv.presentaion.user

enum class UserNameDataType {
    Email,
    PhoneNumber,
    Unknown
}
