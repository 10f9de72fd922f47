/*
 * Declares an empty class with no constructor, members or behavior.
 */
package com.jalriria.falaktv.domain.usecase.page

class GetPageUseCase
