/*
 * Immutable update details: a force flag, the new version's name, code and size, plus description
 * text per language.
 */
package com.jalriria.falaktv.domain.model

data class UpdateModel(
   val isForce: Boolean,
   val newVersionName: String,
   val newVersionCode: Int,
   val apkSize: String,
   val englishDescription: String,
   val arabicDescription: String,
   val persianDescription: String,
   val espanishDescription: String,
   val franchDescription: String
)
