/*
 * Immutable verification result: success and exist flags alongside profile, collection and user
 * ids, a token, and personal details.
 */
package com.jalriria.falaktv.domain.model

data class VerifyModel(
    val success: Boolean,
    val profileId: Int,
    val collectionId: Int,
    val gender: String,
    val token: String,
    val age: Int,
    val userId: Int,
    val name: String,
    val birthDate: String,
    val email: String,
    val mobile: String,
    val isKid: Boolean,
    val exist: Boolean
)
