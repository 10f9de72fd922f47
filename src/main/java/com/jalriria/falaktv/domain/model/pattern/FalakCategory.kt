/*
 * Declares a category type with no properties, so instances compare only by identity.
 */
package com.jalriria.falaktv.domain.model.pattern

class FalakCategory
