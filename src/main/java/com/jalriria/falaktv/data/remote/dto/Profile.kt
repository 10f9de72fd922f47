/*
 * Holds a remote profile record in which every field is nullable and names stay in snake_case; it
 * nests lists of Collection records, a User, and a parent_id field.
 */
package com.jalriria.falaktv.data.remote.dto

data class Profile(
    val active_subscription: String?,
    val age: Int?,
    val attach: List<String>?,
    val birth_date: String?,
    val collections: List<Collection>?,
    val created_at: String?,
    val deleted_at: String?,
    val email: String?,
    val gender: String?,
    val id: Int?,
    val is_kid: Boolean?,
    val mobile: String?,
    val name: String?,
    val national_code: Int?,
    val parent_id: Int?,
    val tickets: List<String>?,
    val updated_at: String?,
    val user: User?,
    val user_id: Int?
)
