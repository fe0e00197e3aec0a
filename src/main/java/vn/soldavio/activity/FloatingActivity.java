package vn.soldavio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import vn.soldavio.utils.GlobalVariable;
import vn.soldavio.utils.Utils;
import vn.soldavio.utils.dto.Ball;
import vn.soldavio.utils.listener.AdCloseListener;
import vn.soldavio.utils.listener.AdListener;

public class FloatingActivity extends Activity implements AdCloseListener {
    RelativeLayout layout;
    String payload;
    Ball balls[];

    private final String encodedImage = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAMAAABg3Am1AAAByFBMVEX///8AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACEhISzs7OxsbEAAAAAAABVVVXU1NTs7Oz8/Pz///8AAAAAAAAAAAAAAAB/f3/n5+cAAABTU1PY2NgAAAAAAACVlZXz8/Pk5OS6urqRkZEAAACQkJD7+/vx8fGtra1MTEwkJCQAAACNjY0xMTFoaGgAAABFRUXx8fEAAAAAAADNzc0AAABmZmYAAADb29sAAAAAAAA5OTmSkpKEhITy8vK8vLwAAAAAAADe3t4AAAAAAAD5+fmgoKBWVlbh4eEAAACGhoYAAACCgoIAAAB/f38AAAB9fX0AAABKSkoAAAD4+PgAAADU1NQAAACkpKQAAAAkJCQAAADGxsY/Pz8AAAAAAACrq6sAAAAAAAAhISHj4+MAAAAAAABTU1P29vYAAAAAAABPT08AAAAAAAAAAABOTk4AAAAAAAAAAADh4eEAAAAAAAAeHh6ioqIAAAA1NTW8vLwAAAAAAAAcHBySkpLHx8f19fUAAAAAAAAzMzNdXV1dXV0AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAABTlc4KAAAAmHRSTlMAAAECAwUGBwoMDhESExYaHj5bXBUbMIe+8/8ECBQcQLEZMZcLHVLa////H1X0/////yFX//8QO9wNKp8jUC66CSVH////mCI4yihA9v9f/zN6N346gTyDPW5X91PUTq5IcF7OgkdjvztVeupGYZT5T2maPlZunEJZb+wwQ4rJe5rZcX+TxOH6hIufr7BmdHh6QVRaKTQkJjWdEUQAAAOTSURBVEjHlZbnQ+owEMB5LZRai3sWce9J3QOrdYFbcaHi3nuB24fi3tv3776kDZQqKN6nJrlfL8mtKBS/lj9ywXBcqSIItVpNEColjmOf1uUABpTVZAAVSGs0GjqQCiDVAMJ8AUCdICk6KDgkNCw8PDwsNCQ4iKZIQoZ4AIJ6RGRUdEwsI0psTHRUZISAfAUwXBtH6eITEhm5JCbE66g4rduIC8BwFRmYlJzCfJWU5KRAUuUiEIDhRCqdlp4hqmRmZUPJyhSHGelpdCqBCBGA+rqc3Dy4nF+gZ12iL8iHU3m5OToXIQK4KlVXWCT8rqCY9ZTiAmG2qFCXqsLdAK4l6Zwi+P/8EvazlEAjeUU5NKnFEYAp40rTysqhvp79KnpIlJellcYpMRHAiYqkyipf+oioqkyqIHABwJSkzlANd1rCepcSuFht0JHABABwgornauB5WV8CT17DxVPABARqI/g6uCHxfuoZph7pNTSiz2K4qTo+ohYCmKoikmuSDDDuT+FGJRNNXGSFClMocII2mprBhF4CBELQb0TnBp/NJiNN4AAgg1pa20A8oH20I0L0WAOaBVHS1toSRAJAGRDMdYClLM8TMkwnw3jeQxYYdHDBAUqFQkuFdHWDYTYrJ2T6bDYYdXeFUFqFgigtNPfIADfhcc8Q6DEXlhIAoA29fXKAFffTycqBvl4DLQB8/4BfFgb6eQHQ8JYBv84wYOE1yMKgX7c0iCyAMwwNS35okPmhXfLD8BA6A7gl64jk6UaZpxnJ0yNW8ZagH0bH/IilsVHRD9DT4xOe0droigd34ArROjEuelqIpcmpH/NhahLFkhCt1ukfM27aiqJVyIeZ2bkfcnpudgblg5Bx8wuLS99WjaXFhXmUcWJOL6+srn1Tl9ZWV5bdOS1UDfP6xuY3lW9zY93srhpiXdqy2bfXfNTWtW27bUuqS2Ll43Z297b3vVbv/e293R3Oo/KJtfXgcNd+9NdLf/h7ZN89PPCsrah6H+zYNhzHJ5/UT44dG7adA3n1Rv2B21pfcZ6enV9cIuXLi/OzU+fK+hb3uT+gDlRpXrbNOh1X1ze3d3d3tzfXVw7nrG3ZXPmlA7l6nIGbn7FO3tsfHp8cT48P9vtJ68w8Z/DS49xdlOdMz+OjL0Ovr69DL6PjzyaO995FpT5tfOPeTb0Wi6XX9M69GX32adlLwPjB/+M/jD+8BH7/1vDrNfMfJIw+phokArUAAAAASUVORK5CYII=";
    
	AdListener listener = null;
 
    

    @Override
    protected void onDestroy() {
        super.onDestroy();

            if (balls != null) {
                for (int i = 0; i < balls.length; i++) {
                    balls[i].bitmap.recycle();
                }
            }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
             Bundle extras = getIntent().getExtras();
             if(extras != null){
        	 payload = extras.getString("data");

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

                layout = new RelativeLayout(this);
                layout.setLayoutParams(layoutParams);

                ImageView imageView = new ImageView(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                params.topMargin = params.rightMargin = (int) (Utils.getScreenWidth(this) * 0.015);
                imageView.setLayoutParams(params);
                imageView.setImageBitmap(Utils.decodeBase64(encodedImage));	// Close button Image set
                imageView.setOnClickListener(new CloseClickListener(this));
                                
                new Thread(new ImageLoaderTask(this, imageView)).start();
            }
    }

	@Override
	public final void close() {
		GlobalVariable.advertiseListener.onClose();
		finish();
	}

}
