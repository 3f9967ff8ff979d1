/*
 * Binds a list of category models to progress rows and forwards a row tap to the listener as that
 * row's adapter position. The owner replaces the whole list through updateList, and each bind
 * reads the model's levels and completed count to fill both the bar and its counter.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressRowBinding
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import interfaces.CategoryClickListener

/**
 * One row a category: its picture, name, and completed levels as a bar and as "done/all".
 */
class CategoryAdapter(
    private val context: Activity,
    private val listener: CategoryClickListener
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    /**
     * Owned list of the shown categories; updateList copies the given elements in, so later
     * changes to the caller's list do not show until it is passed again.
     */
    private val categories = ArrayList<CategoryModel>()

    class Holder(val binding: ProgressRowBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateList(list: ArrayList<CategoryModel>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProgressRowBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        val row = holder.binding
        row.icon.setImageResource(category.categoryBg)
        row.title.text = category.category
        row.subtitle.text = "${category.totalLevelCompleted}/${category.levels.size}"
        // The bar's maximum is the level count and its progress the completed count, so 3 of 10
        // levels fills it to 30% and the subtitle reads 3/10.
        row.progressBar.max = category.levels.size
        row.progressBar.progress = category.totalLevelCompleted
        // The colour is looked up by name when the categories are built, and is 0 when missing.
        if (category.color != 0) row.progressBar.mProgressColor = ContextCompat.getColor(context, category.color)
        row.root.setOnClickListener { listener.onCategoryClick(holder.bindingAdapterPosition) }
    }
}
