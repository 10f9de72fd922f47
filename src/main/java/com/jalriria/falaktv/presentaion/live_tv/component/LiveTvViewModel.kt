/*
 * Declares LiveTvViewModel as a plain class with no parameters or members.
 */
package com.jalriria.falaktv.presentaion.live_tv.component

class LiveTvViewModel {
}
