/*
 * Holds a nullable texture name and URL for conversion to a WebTexture; both must be set before
 * toWebTexture is called, or the !! throws NullPointerException.
 */
package su.selleria.BApi.utils.json

import su.selleria.BApi.utils.forge.WebTexture

class TextureJson {
    private var texName: String? = null
    private var texUrl: String? = null

    fun toWebTexture(load: Boolean): WebTexture {
        return WebTexture(texName!!, texUrl!!, load)
    }
}
