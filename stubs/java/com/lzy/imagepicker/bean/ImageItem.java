// Stand-in for lzy ImagePicker's ImageItem (library not served by any registry): the app only names the type.
package com.lzy.imagepicker.bean;

public class ImageItem implements java.io.Serializable {
}
