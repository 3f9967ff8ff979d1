/*
 * Shows each spelling question as a card of five labels: the numbered word, then its four options
 * coloured by what they match. The list is kept as passed and never replaced.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RelativeFiveTextBinding
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.datalayers.models.SpellingModel

/** Each word of a round with its four options: the right one green, a wrong answer given red. */
class SpellingResultAdapter(
    private val context: Activity,
    private val list: ArrayList<SpellingModel>
) : RecyclerView.Adapter<SpellingResultAdapter.Holder>() {

    class Holder(val binding: RelativeFiveTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(RelativeFiveTextBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val question = list[position]
        val row = holder.binding
        row.label1.text = "${question.num}. ${question.word}"
        // Exactly four option labels are filled, so each question needs at least four options;
        // options[i] throws on fewer.
        val labels = listOf(row.label2, row.label3, row.label4, row.label5)
        labels.forEachIndexed { i, label ->
            val option = question.options[i]
            label.text = option
            // The right word is tested first, so when the given answer equals the word it keeps
            // the right-answer colour; an option that is neither keeps the plain text colour.
            val color = when (option) {
                question.word -> R.color.enabledBackground
                question.yourAnswer -> R.color.category3
                else -> R.color.text
            }
            label.setTextColor(ContextCompat.getColor(context, color))
        }
    }
}
