/*
 * Declares MyCollectionViewModel as a plain class with no parameters or members.
 */
package com.jalriria.falaktv.presentaion.my_pages

class MyCollectionViewModel {
}
