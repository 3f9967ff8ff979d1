/*
 * Binds level models to panel rows, choosing a badge text, badge colour and icon from the level's
 * state and showing the score rows only for finished levels. updateLevels replaces the whole list,
 * and a panel tap reports the level number and the row's adapter position to the listener.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintPanelBinding
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.datalayers.models.LevelModel
import listeners.LevelSelectListener

/**
 * One row a level, marked done, play or locked; a done level also shows its last score and time.
 */
class LevelAdapter(
    private val context: Activity,
    private val listener: LevelSelectListener
) : RecyclerView.Adapter<LevelAdapter.Holder>() {

    private val levels = ArrayList<LevelModel>()

    class Holder(val binding: ConstraintPanelBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateLevels(list: ArrayList<LevelModel>) {
        levels.clear()
        levels.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ConstraintPanelBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = levels.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val level = levels[position]
        val row = holder.binding
        row.title.text = context.getString(R.string.level_title, level.level)
        // Completed is tested before current, so a level flagged both shows as done, and a level
        // with neither flag falls through to locked.
        val (badge, color, icon) = when {
            level.isCompleted -> Triple(R.string.level_done, R.color.enabledBackground, R.drawable.ic_category_bg_2)
            level.isCurrent -> Triple(R.string.level_play, R.color.primary, R.drawable.ic_category_bg_1)
            else -> Triple(R.string.level_locked, R.color.disabledText, R.drawable.ic_clear_inactive)
        }
        row.customText.setText(badge)
        row.customText.bgColor = ContextCompat.getColor(context, color)
        row.icon.setImageResource(icon)
        row.subtitle.text = context.getString(R.string.level_correct, level.correct)
        row.caption.text = context.getString(R.string.level_wrong, level.incorrect)
        row.footer.text = context.getString(R.string.level_time, level.timer)
        // Rows are recycled, so visibility is set both ways on every bind; otherwise a locked row
        // could keep the score rows of a done level bound to it before.
        val scores = if (level.isCompleted) View.VISIBLE else View.GONE
        row.rowTwo.visibility = scores
        row.rowFour.visibility = scores
        // The level number is captured from the model at bind time, while the position is read
        // only when the panel is tapped.
        row.panel.setOnClickListener { listener.onLevelSelected(level.level, holder.bindingAdapterPosition) }
    }
}
