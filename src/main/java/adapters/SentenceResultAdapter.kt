/*
 * Shows a fixed list of sentence models as result cards, one per sentence, numbered by the model's
 * own num field rather than by row position. The list is kept as passed and no method replaces it.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardImageThreeTextBinding
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.datalayers.models.SentenceModel

/** Each sentence of a game with the answer given and whether it was right, wrong or skipped. */
class SentenceResultAdapter(
    private val context: Activity,
    private val list: ArrayList<SentenceModel>
) : RecyclerView.Adapter<SentenceResultAdapter.Holder>() {

    class Holder(val binding: CardImageThreeTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CardImageThreeTextBinding.inflateWithParent(LayoutInflater.from(context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val sentence = list[position]
        val row = holder.binding
        row.title.text = "${sentence.num}. ${sentence.sentence}"
        row.subtitle.text = context.getString(R.string.your_answer, sentence.yourAnswer)
        // Correct is checked before answered, so a right answer shows as correct, an answered but
        // wrong one as wrong, and an unanswered one as skipped.
        row.note.setText(if (sentence.isCorrect) R.string.correct else if (sentence.isAnswered) R.string.wrong else R.string.skipped)
        row.icon.setImageResource(if (sentence.isCorrect) R.drawable.ic_category_bg_2 else R.drawable.ic_clear_active)
    }
}
