#!/usr/bin/env python3
# Dev tool of the older part: writes the old version's generated layouts and ids from the views its code looks up.
# Writes the older version's resources from what its code looks up (ids, layouts, strings, drawables...).
import re, os, sys, subprocess, hashlib, collections
ROOT=os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
DIRS=['com/brilerio','com/daldemex','cn/ixtato/wxapi','io/vov']
RES=ROOT+'/src/main/res'
SKIP_LAYOUTS={'activity_main','item_search_video'}
files=[]
for d in DIRS:
    for dp,_,fs in os.walk(ROOT+'/src/main/java/'+d):
        files+= [os.path.join(dp,f) for f in fs if f.endswith('.java')]
ANDROID_W={'View','TextView','ImageView','Button','ImageButton','EditText','ListView','GridView','LinearLayout','RelativeLayout','FrameLayout','ScrollView','HorizontalScrollView','ProgressBar','SeekBar','CheckBox','RadioButton','RadioGroup','ViewFlipper','Gallery','TabHost','TabWidget','SurfaceView','VideoView','WebView','ToggleButton','Switch','Spinner','ViewGroup','AbsListView','AdapterView','CompoundButton','ExpandableListView','RatingBar','TextSwitcher','ViewSwitcher','ImageSwitcher','TableLayout','AutoCompleteTextView','CheckedTextView','TextureView','ViewAnimator','ViewStub','Chronometer','ViewPager'}
TAGFIX={'ViewGroup':'LinearLayout','AbsListView':'ListView','AdapterView':'ListView','CompoundButton':'CheckBox','ViewAnimator':'ViewFlipper','ViewPager':'androidx.viewpager.widget.ViewPager','RecyclerView':'androidx.recyclerview.widget.RecyclerView','ViewStub':'View','TabHost':'TabHost'}
layouts=collections.OrderedDict()   # name -> OrderedDict(id->tag)
roots={}
parents=collections.defaultdict(dict)
file_ids={}
content_layout={}
loose_ids=set()
tok=re.compile(r'R\.layout\.(\w+)|(?:\(\s*((?:[a-z]\w*\.)+[A-Z]\w*|[A-Z][\w.]*)\s*\)\s*)?((?:[\w()\[\]]+\s*\.\s*)*)findViewById\(\s*R\.id\.(\w+)\s*\)|R\.id\.(\w+)')
for f in sorted(files):
    src=open(f,encoding='utf-8',errors='replace').read()
    pkg=re.search(r'^package\s+([\w.]+)',src,re.M); pkg=pkg.group(1) if pkg else ''
    imports={m.group(1).split('.')[-1]:m.group(1) for m in re.finditer(r'^import\s+([\w.]+)\s*;',src,re.M)}
    def tagof(t):
        if t is None: return None
        base=t.split('.')[0]
        if t in TAGFIX: return TAGFIX[t]
        if base in imports:
            fq=imports[base]+t[len(base):]
            fq=fq.replace('android.support.v4.view.ViewPager','androidx.viewpager.widget.ViewPager').replace('android.support.v7.widget.RecyclerView','androidx.recyclerview.widget.RecyclerView')
            if fq.startswith('android.widget.') or fq.startswith('android.view.'):
                n=fq.split('.')[-1]; return TAGFIX.get(n,n)
            return fq
        if t in ANDROID_W: return t
        if '.' in t and t[0].islower(): return t
        if os.path.exists(os.path.join(os.path.dirname(f),t+'.java')): return pkg+'.'+t
        return None
    cur=None; first=None
    lays=re.findall(r'R\.layout\.(\w+)',src)
    first=lays[0] if lays else None
    for m in re.finditer(r'\(\s*([A-Z]\w*)\s*\)\s*(?:[\w()]+\s*\.\s*)*inflate\(\s*(?:\w+\s*,\s*)?R\.layout\.(\w+)',src):
        if m.group(1)!='View': roots[m.group(2)]=tagof(m.group(1)) or 'LinearLayout'
    cm=re.search(r'(?<![\w.])setContentView\(\s*R\.layout\.(\w+)',src)
    cv=re.search(r'View\s+setContentView\(\)\s*\{[^}]*?R\.layout\.(\w+)',src) or re.search(r'View\s+createRootView\(\)\s*\{[^}]*?R\.layout\.(\w+)',src)
    content=cm.group(1) if cm else (cv.group(1) if cv else None)
    if 'extends Fragment' in src or 'Adapter' in f or 'Dialog' in f or '/widget/' in f or '/custom/' in f: content=None
    if content and 'com/daldemex/view' in f and re.search(r'extends\s+BaseActivity\b',src): content_layout[f]=content
    fid=file_ids.setdefault(f,collections.OrderedDict())
    var_id={m.group(1):m.group(2) for m in re.finditer(r'(\w+)\s*=\s*(?:\([\w.]+\)\s*)?(?:[\w()]+\s*\.\s*)*findViewById\(\s*R\.id\.(\w+)\s*\)',src)}
    if first:
        for m in re.finditer(r'(?:\.add|\.replace|addFragment|replaceFragment)\((?:[^;]*?,\s*)?R\.id\.(\w+)',src):
            dd=layouts.setdefault(content or first,collections.OrderedDict()); dd[m.group(1)]='FrameLayout'
    for m in tok.finditer(src):
        if m.group(1):
            cur=m.group(1); layouts.setdefault(cur,collections.OrderedDict()); continue
        if m.group(4):
            i=m.group(4); t=m.group(2); recv=re.sub(r'\s','',m.group(3) or '')
            if t is None:
                pre=src[max(0,m.start()-80):m.start()]
                a=re.search(r'(\w+)\s*=\s*$',pre)
                if a:
                    d=re.search(r'\b([A-Z][\w.]*)\s+'+a.group(1)+r'\s*[;=,)]',src)
                    if d and d.group(1) not in ('View','String','Object'): t=d.group(1)
            tag=tagof(t)
            if fid.get(i) in (None,'View'): fid[i]=tag or 'View'
            L=cur or first
            if recv in ('','this.','getWindow().') and content: L=content
            rv=recv[:-1] if recv.endswith('.') else recv
            if rv in var_id and var_id[rv]!=i and L is not None: parents[L][i]=var_id[rv]
            if L is None: loose_ids.add(i); continue
            d=layouts.setdefault(L,collections.OrderedDict())
            if d.get(i) in (None,'View'): d[i]=tag or d.get(i) or 'View'
        elif m.group(5):
            loose_ids.add(m.group(5))
DICT_ROW=[('mian_list_title','TextView'),('mian_list_time','TextView'),('mian_list_img','ImageView')]
for L in ['history_listview_item','class_listview_item','class_girdview_item','danqu_listview_item','classdelist','ncpadetail_item','ncpa_listview_item','common_grid_item','hotword_listview_item','classdeist2','chat_listview_item','item_message','seach_list_footer']:
    d=layouts.setdefault(L,collections.OrderedDict())
    for i,t in DICT_ROW + ([('class_clear_delete','ImageView')] if L=='history_listview_item' else []):
        d.setdefault(i,t)
base=[k for k in file_ids if k.endswith('com/daldemex/view/BaseActivity.java')][0]
mc=[k for k in file_ids if k.endswith('com/brilerio/activity/player/MediaController.java')][0]
for L in ('activity_play','common_video_view','activity_charge_live_video'):
    d=layouts.setdefault(L,collections.OrderedDict())
    for i,t in file_ids[mc].items(): d.setdefault(i,t)
for f,L in content_layout.items():
    d=layouts.setdefault(L,collections.OrderedDict())
    for i,t in file_ids[base].items(): d.setdefault(i,t)
EXTRA={'store_user_center':[('center_music','com.daldemex.module.widget.UsercenterItem')],
       'store_zengsong_list_item':[('store_zengsong_status','TextView'),('store_zengsong_price','TextView')],
       'video_gesture':[('video_light_vol','RelativeLayout'),('video_light_vol_icon','ImageView'),('video_light_vol_percent','ImageView'),('video_light_vol_percent_bg','ImageView'),('video_fastforward','RelativeLayout'),('video_fastforward_starttime','TextView'),('video_fastforward_arrow','TextView')]}
for L,d0 in layouts.items():
    if 'column_layout_01_center_price' in d0: EXTRA.setdefault(L,[]).append(('column_layout_01_left_price','TextView'))
for L,items in EXTRA.items():
    d=layouts.setdefault(L,collections.OrderedDict())
    for i,t in items: d.setdefault(i,t)
placed={i for L,d in layouts.items() if L not in SKIP_LAYOUTS for i in d}
os.makedirs(RES+'/layout',exist_ok=True); os.makedirs(RES+'/values',exist_ok=True)
CONTAINERS={'LinearLayout','RelativeLayout','FrameLayout','ScrollView','HorizontalScrollView','RadioGroup','ViewFlipper','TableLayout','ViewSwitcher','TextSwitcher','ImageSwitcher'}
report=[]
for L,d in layouts.items():
    if L in SKIP_LAYOUTS:
        report.append('%s: %s'%(L,' '.join('%s(%s)'%(i,t) for i,t in d.items()))); continue
    p=RES+'/layout/'+L+'.xml'
    if os.path.exists(p) and not open(p).read().startswith('<!-- older: generated'): continue
    out=['<!-- older: generated from the views that the code looks up in this layout -->',
         '<%s xmlns:android="http://schemas.android.com/apk/res/android"'%roots.get(L,'LinearLayout'),
         '    android:layout_width="match_parent" android:layout_height="match_parent"',
         '    android:orientation="vertical" android:background="@color/clearColor">']
    par={c:pp for c,pp in parents.get(L,{}).items() if pp in d and c in d}
    kids=collections.defaultdict(list)
    for c,pp in par.items(): kids[pp].append(c)
    def render(i,depth):
        t=d[i] or 'View'
        if kids.get(i) and t.split('.')[-1] in ('View','ImageView','TextView','Button'): t='LinearLayout'
        ind='    '*depth
        extra=''
        if t in ('TextView','Button','CheckBox','RadioButton','EditText','ToggleButton'): extra=' android:text=""'
        if t in ('LinearLayout','RelativeLayout','FrameLayout'): extra=' android:background="@color/clearColor"'
        if t=='TabHost':
            out.append(ind+'<TabHost android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="0dp" android:layout_weight="1">'%i)
            out.append(ind+'    <LinearLayout android:layout_width="match_parent" android:layout_height="match_parent" android:orientation="vertical">')
            out.append(ind+'        <FrameLayout android:id="@android:id/tabcontent" android:layout_width="match_parent" android:layout_height="0dp" android:layout_weight="1"/>')
            out.append(ind+'        <TabWidget android:id="@android:id/tabs" android:layout_width="match_parent" android:layout_height="wrap_content" android:visibility="gone"/>')
            out.append(ind+'    </LinearLayout>')
            out.append(ind+'</TabHost>'); return
        if kids.get(i):
            o=' android:orientation="vertical"' if t=='LinearLayout' else ''
            out.append(ind+'<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content"%s%s>'%(t,i,extra,o))
            for c in kids[i]: render(c,depth+1)
            out.append(ind+'</%s>'%t)
        else:
            out.append(ind+'<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content"%s />'%(t,i,extra))
    for i in d:
        if i in par: continue
        render(i,1)
    out.append('</%s>'%roots.get(L,'LinearLayout'))
    open(p,'w').write('\n'.join(out)+'\n')
ids=sorted(loose_ids-placed)
with open(RES+'/values/older_ids.xml','w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'+''.join('    <item type="id" name="%s"/>\n'%i for i in ids)+'</resources>\n')
open(ROOT+'/build/older/shared-layout-views.txt','w').write('\n'.join(report)+'\n')
print(len(layouts),'layouts',len(ids),'loose ids')
