package category

import com.privelor.launcherhsdprosdio.R

/** The section titles of the curated wallpaper grid, in the order of the server's categories. */
object CategoryIds {
    val list: List<Int> = listOf(
        R.string.category_nature, R.string.category_magic, R.string.category_car,
        R.string.category_cyberpunk, R.string.category_life, R.string.category_art,
        R.string.category_anime, R.string.category_animal, R.string.category_designs,
        R.string.category_technology, R.string.category_sport, R.string.category_space
    )
}
