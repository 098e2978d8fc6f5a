/*
 * Shows every Category enum value as an icon-and-title row and reports a tapped row's category
 * through callback. onCreateViewHolder inflates and binds each row by hand. It then attaches a
 * ClickHandler, which reads categories and callback back from this adapter when the row is
 * clicked.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.database.data.Category
import com.ixnenia.solnolix.databinding.CategoryItemBinding

internal class CategoryAdapter(val callback: (Category) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from Category.values(), and row positions index into it. Its order is therefore
     * the list order, and ClickHandler relies on that when it maps a click back to a category.
     */
    val categories = Category.values()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        holder as CategoryAdapter.CategoryViewHolder
        val category = categories[position]

        holder.binding.categoryIcon.setImageResource(category.icon)
        holder.binding.categoryTitle.setText(category.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        // missingId always holds the view looked up last, so the exception names the first absent
        // view: the icon is checked first, then the title.
        var missingId = R.id.category_icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.category_icon)
        if (icon != null) {
            missingId = R.id.category_title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.category_title)
            if (title != null) {
                val viewHolder = CategoryViewHolder(CategoryItemBinding(view as LinearLayout, icon, title))

                viewHolder.binding.root.setOnClickListener(ClickHandler(viewHolder, this))

                return viewHolder
            }
        }
        // A view required by the layout is absent
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    internal class CategoryViewHolder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

}
