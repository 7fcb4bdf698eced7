package app.wallpaper4

import androidx.recyclerview.widget.RecyclerView
import app.pelbevan.databinding.InfoPanelBinding

/**
 * Holds an InfoPanelBinding whose content view is the row root handed to RecyclerView.
 */
class LanguageHolder(val binding: InfoPanelBinding) : RecyclerView.ViewHolder(binding.content)
