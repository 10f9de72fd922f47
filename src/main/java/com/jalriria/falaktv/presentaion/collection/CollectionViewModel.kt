/*
 * Declares CollectionViewModel, a bare class with no body, constructor parameters or supertype.
 */
package com.jalriria.falaktv.presentaion.collection

class CollectionViewModel
