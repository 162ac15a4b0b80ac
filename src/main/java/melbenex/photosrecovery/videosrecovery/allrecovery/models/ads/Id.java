/*
 * Wraps the _id object, whose package key is bound to _package because package is a reserved word
 * in Java.
 */
package melbenex.photosrecovery.videosrecovery.allrecovery.models.ads;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Id {
    @SerializedName("package")
    private String _package;

    public String getPackage() {
        return this._package;
    }

    public void setPackage(String packageName) {
        this._package = packageName;
    }
}
