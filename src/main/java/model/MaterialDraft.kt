/*
 * Collects one material's values as they are read, then build copies them into a new
 * ModelMaterial. Colours are passed through Color's copy constructor, so later edits to the draft
 * don't reach a built material. Each texture file name that is set becomes one ModelTexture with
 * its usage; unset ones add nothing.
 */
package model

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g3d.model.data.ModelMaterial
import com.badlogic.gdx.graphics.g3d.model.data.ModelTexture

/**
 * One material block being read by d_2.loadMaterials: colours, opacity, shininess and the texture
 * file names; build() turns it into a LibGDX ModelMaterial.
 */
class MaterialDraft {
    @JvmField var name: String = "default"
    @JvmField var tintColor: Color? = null
    /**
     * These defaults are LibGDX's shared WHITE constant; build copies them rather than handing the
     * constant on.
     */
    @JvmField var baseColor: Color = Color.WHITE
    @JvmField var accentColor: Color = Color.WHITE
    @JvmField var factor = 1f
    @JvmField var offset = 0f
    @JvmField var alphaMap: String? = null
    @JvmField var ambientMap: String? = null
    @JvmField var diffuseMap: String? = null
    @JvmField var shininessMap: String? = null
    @JvmField var specularMap: String? = null

    fun build(): ModelMaterial {
        val material = ModelMaterial()
        material.id = name
        // ambient stays null when tintColor is unset, while diffuse and specular always get a
        // colour, white by default.
        material.ambient = tintColor?.let { Color(it) }
        material.diffuse = Color(baseColor)
        material.specular = Color(accentColor)
        // factor becomes opacity, 1 by default, and offset becomes shininess, 0 by default.
        material.opacity = factor
        material.shininess = offset
        // Textures are appended in this fixed order; with only diffuseMap and specularMap set, the
        // list holds two entries, diffuse first.
        addTexture(material, alphaMap, ModelTexture.USAGE_TRANSPARENCY)
        addTexture(material, ambientMap, ModelTexture.USAGE_AMBIENT)
        addTexture(material, diffuseMap, ModelTexture.USAGE_DIFFUSE)
        addTexture(material, specularMap, ModelTexture.USAGE_SPECULAR)
        addTexture(material, shininessMap, ModelTexture.USAGE_SHININESS)
        return material
    }

    private fun addTexture(material: ModelMaterial, fileName: String?, usage: Int) {
        if (fileName != null) {
            val texture = ModelTexture()
            texture.usage = usage
            texture.fileName = fileName
            // The list is created on the first texture, so a material without maps keeps a null
            // textures list.
            if (material.textures == null) material.textures = com.badlogic.gdx.utils.Array(1)
            material.textures.add(texture)
        }
    }
}
