#!/usr/bin/python3
"""Makes the placeholder assets under src/main/assets: one atlas per folder the game loads
(data/hd/<folder>/output/FileMoTa.txt beside its page FileMoTa.png), data/more/more.atlas, the 23
silent OGG sounds (0.3 s) and the font. Each region is one plain shape; buttons that get no label
from the code carry a word; the frames of one animation share one image area.
Needs Debian's python3-pil and vorbis-tools. Run from the project root:
    /usr/bin/python3 tools/make_assets.py
"""
import os, shutil, subprocess
from PIL import Image, ImageDraw, ImageFont

OUT = 'src/main/assets/data/'
FONTS = '/usr/share/fonts/truetype/dejavu/'


def R(name, w, h, col, word='', box=None, idx=(-1,), oval=False):
    """Region name at each index in idx; box = (x, y from the bottom, w, h) of the shape in the frame."""
    return [(name, i, (w, h, col, word, box, oval)) for i in idx]


def paint(w, h, col, word, box, oval):
    im = Image.new('RGBA', (w, h))
    d = ImageDraw.Draw(im)
    x, y, bw, bh = box or (0, 0, w, h)
    r = (x, h - y - bh, x + bw - 1, h - y - 1)
    c = tuple(int(col[i:i + 2], 16) for i in range(0, len(col), 2))
    if oval:
        d.ellipse(r, fill=c)
    else:
        d.rounded_rectangle(r, 0 if bw >= 480 else min(10, bw // 6, bh // 6), fill=c)
    s = min(int(bh * .5), 40)
    while word:
        f = ImageFont.truetype(FONTS + 'DejaVuSansCondensed-Bold.ttf', s)
        if d.textlength(word, font=f) <= bw * .92 or s < 8:
            d.text(((r[0] + r[2]) / 2, (r[1] + r[3]) / 2), word, font=f, anchor='mm',
                   fill='black' if sum(c[:3]) > 400 else 'white')
            break
        s -= 1
    return im


def atlas(path, regions, page='FileMoTa.png', txt='FileMoTa.txt'):
    looks = list(dict.fromkeys(l for _, _, l in regions))
    pos, x, y, row = {}, 0, 0, 0
    for l in sorted(looks, key=lambda l: -l[1]):
        if x + l[0] > 1024:
            x, y, row = 0, y + row + 2, 0
        pos[l], x, row = (x, y), x + l[0] + 2, max(row, l[1])
    size = (1024, 1 << (y + row - 1).bit_length())
    im = Image.new('RGBA', size)
    for l in looks:
        im.paste(paint(*l), pos[l])
    os.makedirs(OUT + path, exist_ok=True)
    im.save(OUT + path + '/' + page, optimize=True)
    out = ['', page, 'size: %d,%d' % size, 'format: RGBA8888', 'filter: Linear,Linear', 'repeat: none']
    for n, i, l in regions:
        out += [n, '  rotate: false', '  xy: %d, %d' % pos[l], '  size: %d, %d' % l[:2],
                '  orig: %d, %d' % l[:2], '  offset: 0, 0', '  index: %d' % i]
    open(OUT + path + '/' + txt, 'w').write('\n'.join(out) + '\n')


def hd(folder, regions):
    atlas('hd/' + folder + '/output', sum(regions, []))


W = ['quan', 'dao', 'shuang', 'jian', 'gun']
WCOL = ['9fc8ff', 'a8e6a0', 'd8b0ff', 'fff0a0', 'ffc890']
WHITE = 'ffffff'

hd('splash', [R('bgtransparent', 8, 8, '1c2230'), R('screenSplash2', 480, 220, 'b03a2e', 'Kung Fu Stick'),
              R('charaterSplash', 110, 150, 'f0a040')])
atlas('more', sum([R('item', 8, 8, WHITE), R('img1', 180, 120, '2e7db0', 'Game 1'),
                   R('img2', 180, 120, '8e44ad', 'Game 2'), R('img3', 180, 120, 'c0392b', 'Game 3'),
                   R('textMore', 120, 40, 'f1c40f', 'More games'), R('imgMain', 520, 500, '1e5f4f'),
                   R('btnStart', 160, 60, '27ae60', 'Start')], []), 'more.png', 'more.atlas')
hd('MenuScreen', [R('menuScreen', 480, 320, '3d5a3a'), R('bgtransparent', 8, 8, WHITE),
                  R('btnStart', 110, 45, '1e8449'), R('helpbg', 480, 320, '1f3a5f', 'Hướng dẫn'),
                  R('helpbg_EN', 480, 320, '1f3a5f', 'Help'), R('selectMap', 30, 30, 'e74c3c', idx=[1], oval=True),
                  R('selectMap', 30, 30, 'f9e79f', idx=[2], oval=True), R('English', 150, 40, '2e86c1', 'English'),
                  R('Vietnamese', 150, 40, 'c0392b', 'Vietnamese')]
   + [R('mission', 96, 76, c, str(i + 1), idx=[i + 1])
      for i, c in enumerate(['7f8c8d', '2874a6', '9a7d0a', '6c3483', 'a04000', '1e8449'])])
hd('upgrade', [R('optionbg', 480, 320, '2c3e50'), R('btnOn', 90, 40, '27ae60', 'ON'), R('btnOff', 90, 40, '808b96', 'OFF'),
               R('btnClose', 40, 36, 'c0392b', 'X'), R('weaponbg', 480, 320, '4a2c3e'),
               R('get10000Exp', 160, 40, 'f1c40f', '+10000 EXP'), R('itemUpgradebg', 360, 45, '1b4f72'),
               R('techbg', 480, 320, '0e4d4d'), R('btnTech', 110, 45, '2471a3')]
   + [R('i' + ('shou' if w == 'quan' else w), 45, 45, c, w) + R('i' + ('shou' if w == 'quan' else w) + 'Deactive', 45, 45, '707070', w)
      for w, c in zip(W, WCOL)])
hd('UI', [R('controllpanel_bg', 480, 80, '34383e'), R('xxphotobg', 260, 60, '283040'), R('btnUpgrade', 60, 40, 'e67e22', 'UP'),
          R('firebtn', 100, 70, 'c0392b', 'Attack'), R('spbtn', 60, 60, 'f1c40f', 'Super', idx=[0, 2]),
          R('spbtn', 60, 60, 'e67e22', 'Super', idx=[1, 3]), R('touchBackground', 132, 132, 'a0a0a080', oval=True),
          R('touchKnob', 50, 50, 'e0e0e0d0', oval=True), R('icHeart', 24, 24, 'e74c3c', oval=True),
          R('bgtransparent', 8, 8, WHITE), R('popmenubg', 230, 55, 'dcdcdc'),
          R('blood1', 30, 30, '8b0000', idx=range(5), oval=True), R('blood2', 30, 30, 'd01010', idx=range(4), oval=True),
          R('dialogbg', 290, 127, 'f5e6b8'), R('end_bg', 480, 320, '00000080'),
          R('end', 50, 50, 'f0f0f0', idx=[1]), R('end', 50, 50, 'b0b0b0', idx=[2]), R('end', 50, 50, '707070', idx=[3]),
          R('end', 480, 320, 'f1c40f', 'Victory', (90, 190, 300, 80), [4]),
          R('end', 480, 320, '922b21', 'Defeat', (90, 190, 300, 80), [5]),
          R('gameoverbg', 300, 200, '1c2833'), R('gameoverren', 120, 150, '85929e'),
          R('itemHp', 30, 30, 'e74c3c', 'HP'), R('itemRage', 30, 30, 'f39c12', 'Rage')]
   + [R(w, 45, 45, c, w) + (R(w + 'Deactive', 45, 45, '707070', w) if w != 'quan' else []) for w, c in zip(W, WCOL)])
hd('story', [R('storybg', 480, 320, '1a1a2e'), R('story1', 126, 320, '6c3483'), R('story2', 170, 70, 'b9770e'),
             R('story3', 200, 120, '1f618d'), R('story4', 130, 36, 'a93226'), R('story5', 200, 120, '117a65'),
             R('story6', 222, 200, '2e4053'), R('bgtransparent', 8, 8, '00000099')])
hd('naptien', [R('popupbg', 300, 170, '1b2631'), R('btnOk', 100, 40, '27ae60', 'OK'), R('btnCancel', 100, 40, '808b96', 'Cancel')])
for n, (b, f) in enumerate(zip(['7fa7c9', 'c9a77f', '8fc98f', 'b58fc9', 'c98f8f', '6f7f9f'],
                               ['3f5f7f', '7f5f3f', '3f6f3f', '5f3f7f', '7f3f3f', '2f3f4f']), 1):
    hd('backGround/bg%d' % n, [R('level_%d_back' % n, 480, 230, b), R('level_%d_front' % n, 490, 256, f, box=(0, 0, 490, 90), idx=[1]),
                               R('level_%d_front' % n, 490, 256, f, box=(0, 0, 490, 70), idx=[2])])


def dark(c, k=.7):
    return ''.join('%02x' % int(int(c[i:i + 2], 16) * k) for i in (0, 2, 4))


# Player frames 176x100: the body of the hit boxes at x 47..87, feet on the bottom row.
P = {'quan': ('8 6 8 6 2 6 6', '2 3 3 3 3 2 3 2 3 3 3 3', 14), 'dao': ('8 6 8 6 4 6 6', '2 4 4 6 6 5 0 3', 9),
     'shuang': ('7 10 8 6 2 6 7', '3 4 2 3 2 5 6 4 6', 6), 'jian': ('7 6 8 6 2 7 6', '3 4 3 4 6 3 4 4 2 5 5', 4),
     'gun': ('6 4 6 6 2 6 7', '4 9 2 3 3 5 7 4', 7)}
for w, c in zip(W, WCOL):
    base, d, df = P[w]
    look = {'waiting': (c, (47, 0, 40, 80)), 'run': (c, (47, 0, 40, 80)), 'walk': (c, (47, 0, 40, 80)),
            'ultimate': (dark(c, .85), (0, 0, 176, 100)), 'receiveHit': ('ff8080', (47, 0, 40, 80)),
            'fail': (dark(c, .55), (20, 0, 136, 30)), 'failUlti': (dark(c, .55), (20, 0, 136, 30))}
    anims = list(zip(look, map(int, base.split()))) + [('D%d' % (i + 1), int(n)) for i, n in enumerate(d.split())] + [('DF', df)]
    hd('Player/' + w, [R(w + '_' + a, 176, 100, col, box=box, idx=range(n)) for a, n in anims if n
                       for col, box in [look.get(a, (dark(c), (47, 0, 110 if a == 'DF' else 95, 80)))]])

# Boss frames 133x95 (bosses 2-5 are drawn at 1.4x), body in the middle.
B = {1: '7 2 2 8 6 11 5 8 5', 2: '6 2 3 12 4 14 3 3 11', 3: '6 2 3 12 4 14 3 3 11', 4: '6 3 3 9 4 18 0 0 3', 5: '7 2 3 9 4 16 10 0 4'}
for n, c in zip(B, ['c0504d', '4f81bd', '9bbb59', '8064a2', 'f79646']):
    look = {'run': (c, (46, 0, 42, 78)), 'wait': (c, (46, 0, 42, 78)), 'beinghit': ('ff8080', (46, 0, 42, 78)),
            'fall': (dark(c, .55), (10, 0, 113, 28)), 'getup': (dark(c, .55), (10, 0, 113, 28))}
    anims = zip('run beinghit getup fall skill1 skill2 skill3 skill4 wait'.split(), map(int, B[n].split()))
    hd('boss%d' % n, [R(a, 133, 95, col, box=box, idx=range(k)) for a, k in anims if k
                      for col, box in [look.get(a, (dark(c), (8, 0, 117, 78)))]]
       + ([R('bomb', 40, 40, '202020', idx=range(4), oval=True), R('explode', 100, 100, 'ff8c1a', idx=range(6), oval=True)] if n == 5 else []))

os.makedirs(OUT + 'audio', exist_ok=True)
for s in ('bg1 bg2 bg3 bg4 bg bg_boss anniu beida1 bossison chuifei xxbeida xxsiwang dao gun quan quan3 shuang'
          ' wushuang hp piantou1 piantou2 piantou3 win').split():
    subprocess.run('oggenc -Q -r -R 22050 -C 1 --serial 1 -o %saudio/%s.ogg -' % (OUT, s), shell=True, check=True,
                   input=bytes(13230))
os.makedirs(OUT + 'fonts', exist_ok=True)
shutil.copy(FONTS + 'DejaVuSans.ttf', OUT + 'fonts/DejaVuSans.ttf')
