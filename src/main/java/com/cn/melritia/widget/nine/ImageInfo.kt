package com.cn.melritia.widget.nine

/**
 * One image of a NineGridView: the small image shown in the grid, the big one for the viewer.
 */
class ImageInfo(var smallUrl: String?, var bigUrl: String?)
